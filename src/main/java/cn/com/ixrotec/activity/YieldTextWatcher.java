/*
 * Recomputes the projected income on every edit of the amount field and shows it in
 * calculateYieldTv. Inputs come from the VipBuyProductHandler it is built with and from that
 * handler's activity, and results are written back to both: buyAmount, mainYield, extraYield,
 * couponIncome, totalIncome and totalProfit. typeValue picks the product kind and vipFlag picks
 * member or non-member pricing, giving four similar branches that differ in which rate terms are
 * summed. Every term is amount × rate / 100 × holdingPeriod / 365.
 */
package cn.com.ixrotec.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

class YieldTextWatcher implements TextWatcher {
    /**
     * Source of every rate, bracket limit, holdingPeriod and flag read here, and holder of
     * couponIncome and totalIncome. Its activity field reaches the input and output views.
     */
    final VipBuyProductHandler calculator;

    YieldTextWatcher(VipBuyProductHandler calculator) {
        this.calculator = calculator;
    }

    /**
     * The amount is read from inputMoneyEt itself, which already holds the new text when this
     * callback fires.
     */
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // typeValue "2" applies one base rate, productYield, to the whole amount. typeValue "1"
        // uses the amount-range rates yield1 to yield3 instead. For any other value nothing is
        // computed, and only the final setText runs.
        if ("2".equals(this.calculator.activity.typeValue)) {
            // mainYield is set before the amount check, so it changes even when the income shown
            // is 0.00.
            this.calculator.activity.mainYield = this.calculator.productYield;

            if ("0".equals(this.calculator.vipFlag)) {
                this.calculator.activity.buyAmount = this.calculator.activity.inputMoneyEt.getText().toString();
                // Amounts of four characters or fewer count as zero: "9999" shows 0.00, while
                // "10000" is computed. This branch has no 10000 floor, so "500.5" (five
                // characters) is still computed.
                if (this.calculator.activity.buyAmount == null || this.calculator.activity.buyAmount.trim().length() <= 4) {
                    this.calculator.totalIncome = new BigDecimal("0.00");
                    this.calculator.activity.totalProfit = this.calculator.totalIncome;
                } else {
                    // The bracket tests below compare floatValue, so they run in float precision,
                    // while the income itself stays in BigDecimal.
                    BigDecimal buy = new BigDecimal(this.calculator.activity.buyAmount);

                    // The terms start at zero, so an amount outside every bracket adds nothing for
                    // that term.
                    BigDecimal yield1 = new BigDecimal(0);
                    BigDecimal yield2 = new BigDecimal(0);

                    // Lowest tier, [amountMin, level1Money): no tier income, and extraYield is
                    // just the coupon rate, or 0. If buy is below amountMin no tier matches, so
                    // extraYield keeps its value from the previous run and yield1 stays 0.
                    if (buy.floatValue() >= this.calculator.amountMin.floatValue()
                            && buy.floatValue() < this.calculator.level1Money.floatValue()) {
                        if (this.calculator.activity.rateValue != null) {
                            this.calculator.activity.extraYield = this.calculator.activity.rateValue;
                        } else {
                            this.calculator.activity.extraYield = new BigDecimal(0);
                        }
                        yield1 = new BigDecimal(0);
                    } else if (buy.floatValue() >= this.calculator.level1Money.floatValue()
                            && buy.floatValue() < this.calculator.level2Money.floatValue()) {
                        if (this.calculator.activity.rateValue != null) {
                            this.calculator.activity.extraYield = this.calculator.level1Yield.add(this.calculator.activity.rateValue);
                        } else {
                            this.calculator.activity.extraYield = this.calculator.level1Yield;
                        }
                        // divide(x, 2) keeps the dividend's scale and rounds with mode 2,
                        // ROUND_CEILING, so precision follows the scales of the inputs. Example
                        // with buy 20000, level1Yield 1.5 and holdingPeriod 90: 20000 × 1.5 =
                        // 30000.0; / 100 = 300.0; × 90 = 27000.0; / 365 = 73.97…, rounded up to
                        // 74.0.
                        yield1 = buy.multiply(this.calculator.level1Yield).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                    } else if (buy.floatValue() >= this.calculator.level2Money.floatValue()
                            && buy.floatValue() < this.calculator.level3Money.floatValue()) {
                        if (this.calculator.activity.rateValue != null) {
                            this.calculator.activity.extraYield = this.calculator.level2Yield.add(this.calculator.activity.rateValue);
                        } else {
                            this.calculator.activity.extraYield = this.calculator.level2Yield;
                        }
                        yield1 = buy.multiply(this.calculator.level2Yield).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                    } else if (buy.floatValue() >= this.calculator.level3Money.floatValue()) {
                        // The top tier has no upper bound. The tiers are half-open, so an amount
                        // equal to level2Money falls in the level2 tier.
                        if (this.calculator.activity.rateValue != null) {
                            this.calculator.activity.extraYield = this.calculator.level3Yield.add(this.calculator.activity.rateValue);
                        } else {
                            this.calculator.activity.extraYield = this.calculator.level3Yield;
                        }
                        yield1 = buy.multiply(this.calculator.level3Yield).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                    }

                    // isWeal "1" adds the actYield activity income and also adds actYield to
                    // extraYield, so extraYield is tier + coupon + activity rate; for example 1.5
                    // + 0.5 + 1 = 3.0. Any other isWeal value leaves yield2 at 0.
                    if ("1".equals(this.calculator.activity.isWeal)) {
                        yield2 = buy.multiply(this.calculator.actYield).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                        this.calculator.activity.extraYield = this.calculator.activity.extraYield.add(this.calculator.actYield);
                    } else if ("0".equals(this.calculator.activity.isWeal)) {
                        yield2 = new BigDecimal(0);
                    }

                    // Coupon income uses rateValue over the same period. setScale(2) pads it to
                    // two decimals, so 8.3 becomes 8.30.
                    if (this.calculator.activity.rateValue != null) {
                        this.calculator.couponIncome = buy.multiply(this.calculator.activity.rateValue).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2).setScale(2);
                    } else {
                        this.calculator.couponIncome = new BigDecimal("0.00");
                    }

                    // Total = base productYield income + tier + activity + coupon. Example with
                    // buy 20000, productYield 7.5 and 90 days: 20000 × 7.5 / 100 × 90 / 365 =
                    // 369.86…, rounded up to 369.9. Adding the 74.0 tier term, with no activity or
                    // coupon, gives 443.90.
                    this.calculator.totalIncome = buy.multiply(this.calculator.productYield).divide(new BigDecimal(100), 2)
                            .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2)
                            .add(yield1).add(yield2).add(this.calculator.couponIncome).setScale(2);
                    this.calculator.activity.totalProfit = this.calculator.totalIncome;
                }

            } else if ("1".equals(this.calculator.vipFlag)) {
                this.calculator.activity.buyAmount = this.calculator.activity.inputMoneyEt.getText().toString();
                if (this.calculator.activity.buyAmount == null || this.calculator.activity.buyAmount.trim().length() <= 4) {
                    this.calculator.totalIncome = new BigDecimal("0.00");
                    this.calculator.activity.totalProfit = this.calculator.totalIncome;
                } else {
                    // Member pricing requires at least 10000. "9999.9" passes the length check but
                    // fails here and shows 0.00.
                    if (new BigDecimal(this.calculator.activity.buyAmount).compareTo(new BigDecimal(10000)) >= 0) {
                        BigDecimal buy = new BigDecimal(this.calculator.activity.buyAmount);

                        new BigDecimal(0);
                        BigDecimal yield1 = new BigDecimal(0);
                        // For members the tiers are skipped: vipYield is the single extra rate,
                        // and extraYield is vipYield + coupon rate (+ actYield below).
                        if (this.calculator.activity.rateValue != null) {
                            this.calculator.activity.extraYield = this.calculator.vipYield.add(this.calculator.activity.rateValue);
                        } else {
                            this.calculator.activity.extraYield = this.calculator.vipYield;
                        }
                        // In this branch yield2 holds the member income and yield1 the activity
                        // income. Only their sum reaches the total.
                        BigDecimal yield2 = buy.multiply(this.calculator.vipYield).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);

                        if ("1".equals(this.calculator.activity.isWeal)) {
                            yield1 = buy.multiply(this.calculator.actYield).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                            this.calculator.activity.extraYield = this.calculator.activity.extraYield.add(this.calculator.actYield);
                        } else if ("0".equals(this.calculator.activity.isWeal)) {
                            yield1 = new BigDecimal(0);
                        }

                        if (this.calculator.activity.rateValue != null) {
                            this.calculator.couponIncome = buy.multiply(this.calculator.activity.rateValue).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2).setScale(2);
                        } else {
                            this.calculator.couponIncome = new BigDecimal("0.00");
                        }

                        // Total = base + member + activity + coupon. Example with buy 10000,
                        // productYield 7.5, vipYield 1 and 30 days: base 22500.0 / 365 rounds up
                        // to 61.7. Member 10000 × 1 / 100 × 30 = 3000 has scale 0, so 3000 / 365 =
                        // 8.21… rounds up to 9. The total is 70.70.
                        this.calculator.totalIncome = buy.multiply(this.calculator.productYield).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2)
                                .add(yield2).add(yield1).add(this.calculator.couponIncome).setScale(2);
                        this.calculator.activity.totalProfit = this.calculator.totalIncome;
                    } else {
                        // Below the member floor only the total is zeroed. extraYield and
                        // couponIncome keep the values from an earlier run.
                        this.calculator.totalIncome = new BigDecimal("0.00");
                        this.calculator.activity.totalProfit = this.calculator.totalIncome;
                    }
                }
            }
        } else if ("1".equals(this.calculator.activity.typeValue)) {
            // typeValue "1", non-member: there is no productYield base. The matching range rate
            // replaces it, and the tier, activity and coupon terms are added on top. This branch
            // also requires at least 10000.
            if ("0".equals(this.calculator.vipFlag)) {
                this.calculator.activity.buyAmount = this.calculator.activity.inputMoneyEt.getText().toString();
                if (this.calculator.activity.buyAmount == null || this.calculator.activity.buyAmount.trim().length() <= 4) {
                    this.calculator.totalIncome = new BigDecimal("0.00");
                    this.calculator.activity.totalProfit = this.calculator.totalIncome;
                } else {
                    if (new BigDecimal(this.calculator.activity.buyAmount).compareTo(new BigDecimal(10000)) >= 0) {
                        BigDecimal buy = new BigDecimal(this.calculator.activity.buyAmount);

                        BigDecimal yield1 = new BigDecimal(0);
                        BigDecimal yield2 = new BigDecimal(0);
                        BigDecimal yield3 = new BigDecimal(0);

                        // Ranges are closed at both ends and tested in the order 1, 2, 3, so if
                        // two ranges share a boundary the lower-numbered one wins. If buy fits no
                        // range, mainYield keeps its previous value and yield1 stays 0.
                        if (buy.floatValue() >= this.calculator.lowerLimit1.floatValue()
                                && buy.floatValue() <= this.calculator.upperLimit1.floatValue()) {
                            this.calculator.activity.mainYield = this.calculator.yield1;
                            yield1 = buy.multiply(this.calculator.yield1).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                        } else if (buy.floatValue() >= this.calculator.lowerLimit2.floatValue()
                                && buy.floatValue() <= this.calculator.upperLimit2.floatValue()) {
                            this.calculator.activity.mainYield = this.calculator.yield2;
                            yield1 = buy.multiply(this.calculator.yield2).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                        } else if (buy.floatValue() >= this.calculator.lowerLimit3.floatValue()
                                && buy.floatValue() <= this.calculator.upperLimit3.floatValue()) {
                            this.calculator.activity.mainYield = this.calculator.yield3;
                            yield1 = buy.multiply(this.calculator.yield3).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                        }

                        // The tier bonus uses the same half-open level tiers as the typeValue "2"
                        // branch, stored here in yield2.
                        if (buy.floatValue() >= this.calculator.amountMin.floatValue()
                                && buy.floatValue() < this.calculator.level1Money.floatValue()) {
                            if (this.calculator.activity.rateValue != null) {
                                this.calculator.activity.extraYield = this.calculator.activity.rateValue;
                            } else {
                                this.calculator.activity.extraYield = new BigDecimal(0);
                            }
                            yield2 = new BigDecimal(0);
                        } else if (buy.floatValue() >= this.calculator.level1Money.floatValue()
                                && buy.floatValue() < this.calculator.level2Money.floatValue()) {
                            if (this.calculator.activity.rateValue != null) {
                                this.calculator.activity.extraYield = this.calculator.level1Yield.add(this.calculator.activity.rateValue);
                            } else {
                                this.calculator.activity.extraYield = this.calculator.level1Yield;
                            }
                            yield2 = buy.multiply(this.calculator.level1Yield).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                        } else if (buy.floatValue() >= this.calculator.level2Money.floatValue()
                                && buy.floatValue() < this.calculator.level3Money.floatValue()) {
                            if (this.calculator.activity.rateValue != null) {
                                this.calculator.activity.extraYield = this.calculator.level2Yield.add(this.calculator.activity.rateValue);
                            } else {
                                this.calculator.activity.extraYield = this.calculator.level2Yield;
                            }
                            yield2 = buy.multiply(this.calculator.level2Yield).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                        } else if (buy.floatValue() >= this.calculator.level3Money.floatValue()) {
                            if (this.calculator.activity.rateValue != null) {
                                this.calculator.activity.extraYield = this.calculator.level3Yield.add(this.calculator.activity.rateValue);
                            } else {
                                this.calculator.activity.extraYield = this.calculator.level3Yield;
                            }
                            yield2 = buy.multiply(this.calculator.level3Yield).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                        }

                        // Activity income is yield3 in this branch.
                        if ("1".equals(this.calculator.activity.isWeal)) {
                            yield3 = buy.multiply(this.calculator.actYield).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                            this.calculator.activity.extraYield = this.calculator.activity.extraYield.add(this.calculator.actYield);
                        } else if ("0".equals(this.calculator.activity.isWeal)) {
                            yield3 = new BigDecimal(0);
                        }

                        if (this.calculator.activity.rateValue != null) {
                            this.calculator.couponIncome = buy.multiply(this.calculator.activity.rateValue).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2).setScale(2);
                        } else {
                            this.calculator.couponIncome = new BigDecimal("0.00");
                        }

                        // Total = range income + tier + activity + coupon. Example with buy 50000
                        // in range 1, yield1 6, 60 days and no other terms: 50000 × 6 / 100 × 60 =
                        // 180000; / 365 = 493.15…, rounded up to 494. It is shown as 494.00.
                        this.calculator.totalIncome = yield1.add(yield2).add(yield3).add(this.calculator.couponIncome).setScale(2);
                        this.calculator.activity.totalProfit = this.calculator.totalIncome;
                    } else {
                        this.calculator.totalIncome = new BigDecimal("0.00");
                        this.calculator.activity.totalProfit = this.calculator.totalIncome;
                    }
                }
            } else if ("1".equals(this.calculator.vipFlag)) {
                this.calculator.activity.buyAmount = this.calculator.activity.inputMoneyEt.getText().toString();
                if (this.calculator.activity.buyAmount == null || this.calculator.activity.buyAmount.trim().length() <= 4) {
                    this.calculator.totalIncome = new BigDecimal("0.00");
                    this.calculator.activity.totalProfit = this.calculator.totalIncome;
                } else {
                    // typeValue "1", member: range income plus vipYield income, activity and
                    // coupon, with the same 10000 floor.
                    if (new BigDecimal(this.calculator.activity.buyAmount).compareTo(new BigDecimal(10000)) >= 0) {
                        BigDecimal buy = new BigDecimal(this.calculator.activity.buyAmount);

                        // rateA carries the range income here; yield3 is the member income and
                        // yield2 the activity income.
                        BigDecimal rateA = new BigDecimal(0);
                        new BigDecimal(0);
                        BigDecimal yield2 = new BigDecimal(0);

                        if (this.calculator.activity.rateValue != null) {
                            this.calculator.activity.extraYield = this.calculator.vipYield.add(this.calculator.activity.rateValue);
                        } else {
                            this.calculator.activity.extraYield = this.calculator.vipYield;
                        }

                        BigDecimal yield3 = buy.multiply(this.calculator.vipYield).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);

                        // Same inclusive range test as the non-member branch. mainYield is updated
                        // only when a range matches.
                        if (buy.floatValue() >= this.calculator.lowerLimit1.floatValue()
                                && buy.floatValue() <= this.calculator.upperLimit1.floatValue()) {
                            this.calculator.activity.mainYield = this.calculator.yield1;
                            rateA = buy.multiply(this.calculator.yield1).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                        } else if (buy.floatValue() >= this.calculator.lowerLimit2.floatValue()
                                && buy.floatValue() <= this.calculator.upperLimit2.floatValue()) {
                            this.calculator.activity.mainYield = this.calculator.yield2;
                            rateA = buy.multiply(this.calculator.yield2).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                        } else if (buy.floatValue() >= this.calculator.lowerLimit3.floatValue()
                                && buy.floatValue() <= this.calculator.upperLimit3.floatValue()) {
                            this.calculator.activity.mainYield = this.calculator.yield3;
                            rateA = buy.multiply(this.calculator.yield3).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                        }

                        if ("1".equals(this.calculator.activity.isWeal)) {
                            yield2 = buy.multiply(this.calculator.actYield).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2);
                            this.calculator.activity.extraYield = this.calculator.activity.extraYield.add(this.calculator.actYield);
                        } else if ("0".equals(this.calculator.activity.isWeal)) {
                            yield2 = new BigDecimal(0);
                        }

                        if (this.calculator.activity.rateValue != null) {
                            this.calculator.couponIncome = buy.multiply(this.calculator.activity.rateValue).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingPeriod).divide(new BigDecimal(365), 2).setScale(2);
                        } else {
                            this.calculator.couponIncome = new BigDecimal("0.00");
                        }

                        // Total = range + member + activity + coupon, padded to two decimals.
                        this.calculator.totalIncome = rateA.add(yield3).add(yield2).add(this.calculator.couponIncome).setScale(2);
                        this.calculator.activity.totalProfit = this.calculator.totalIncome;
                    } else {
                        this.calculator.totalIncome = new BigDecimal("0.00");
                        this.calculator.activity.totalProfit = this.calculator.totalIncome;
                    }
                }
            }
        }

        // Runs after every branch. When typeValue or vipFlag matches no case, the label shows the
        // totalIncome left from an earlier computation.
        this.calculator.activity.calculateYieldTv.setText(this.calculator.totalIncome + "");
    }

    /**
     * Both of these callbacks are empty; all the work happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
