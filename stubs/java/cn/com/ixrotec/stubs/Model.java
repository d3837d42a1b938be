/*
 * Replacement server that the tests run in place of the app's backend.
 * This file: the in-memory records the server keeps (users, cards, Fuyou accounts,
 * orders, coupons, invite incomes, pending payments, prizes).
 */
package cn.com.ixrotec.stubs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Model {

	private Model() {
	}

	static final class User {
		String mobile;
		String loginPassword;
		String payPassword; // null until set by 20012cb (or the data file)
		String realName = "";
		String identityCard = "";
		String userAuth = "0";
		String isVip = "0";
		int luckDay;
		String allowEdit = "1";
		int lotteryCount;
		final Map<String, String> profile = new LinkedHashMap<>();
		final List<Card> cards = new ArrayList<>();
		Fuyou fuyou;
		final List<Coupon> coupons = new ArrayList<>();
		final List<Invite> invites = new ArrayList<>();
		final List<Map<String, Object>> payments = new ArrayList<>();
		final List<Map<String, Object>> withdrawals = new ArrayList<>();
		final List<Prize> prizes = new ArrayList<>();
		Prize pendingPrize;
		String lastAddress = "";

		User() {
			for (String key : new String[] { "occupation", "income", "company_name", "location", "brand", "canteen" }) {
				profile.put(key, "");
			}
		}
	}

	static final class Card {
		String id;
		String cardNo;
		String bankName;
		String bankCode;
		String cardType; // "2" debit, "3" credit
		String noAgree;
		String white; // "true" / "false": bank in the withdrawal white list

		String typeDes() {
			return "3".equals(cardType) ? "信用卡" : "储蓄卡";
		}

		String tail() {
			return cardNo.substring(cardNo.length() - 4);
		}

		String masked() {
			return cardNo.substring(0, 4) + " **** **** " + tail();
		}
	}

	static final class Fuyou {
		String custNm;
		String bankNm;
		String capAcntNo;
		String cityId;
		String parentBankId;
		BigDecimal balance = BigDecimal.ZERO;
	}

	static final class Order {
		String orderNo;
		String mobile;
		Map<String, String> product;
		BigDecimal amount;
		String typeValue;
		String continueStatus;
		String investmentTime; // type 1: days; type 2: months ("12" = one year)
		BigDecimal baseRate;
		BigDecimal extraRate;
		LocalDateTime insertTime;
		LocalDate startDate;
		LocalDate endDate;
		int status; // 0 holding, 1/2 settling, 4 settled, 5 paid out (withdrawable), 6 settled to Fuyou
		int accountType; // 1 bank card, 2 Fuyou account
		Card card;
		final List<Map<String, Object>> borrowers = new ArrayList<>();

		long termDays() {
			return Math.max(1, ChronoUnit.DAYS.between(startDate, endDate));
		}

		long elapsedDays() {
			if (status != 0) {
				return termDays();
			}
			long days = ChronoUnit.DAYS.between(startDate, LocalDate.now());
			return Math.max(0, Math.min(days, termDays()));
		}

		BigDecimal expectedIncome() {
			return income(termDays());
		}

		BigDecimal earnedIncome() {
			return income(elapsedDays());
		}

		double holdingRate() {
			return Math.round(elapsedDays() * 10000.0 / termDays()) / 100.0;
		}

		private BigDecimal income(long days) {
			return amount.multiply(baseRate.add(extraRate)).multiply(BigDecimal.valueOf(days))
					.divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP);
		}
	}

	static final class Coupon {
		String couponName;
		String rate;
		String products;
		String productsCode;
		String allFlag;
		String minAmt;
		String maxAmt;
		String status; // 1 usable, 2 used, 3 expired
		String endTime;
		String useTime = "";
		String useOrderNo = "";
	}

	static final class Invite {
		String id;
		String buyAmount;
		String depProductName;
		String yield;
		BigDecimal inviteMoney;
		String endTime;
		String status; // 1 holding, 2 withdrawable, 3 withdrawn
	}

	static final class Payment {
		String id;
		String mobile;
		String token;
		Map<String, String> product;
		BigDecimal amount;
		String continueStatus;
		boolean weal;
		Card card;
		String orderNo; // set once paid
	}

	static final class Prize {
		String pointName;
		String createDate;
		String expName = "";
		String expMobile = "";
		String expAddress = "";
	}
}
