package cn.com.ixrotec.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

class YieldTextWatcher implements TextWatcher {
    final YieldCalculator calculator;

    YieldTextWatcher(YieldCalculator calculator) {
        this.calculator = calculator;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        if ("2".equals(this.calculator.activity.typeValue)) {
            this.calculator.activity.mainYield = this.calculator.baseRate;

            if ("0".equals(this.calculator.mode)) {
                this.calculator.activity.buyAmount = this.calculator.activity.amountEditText.getText().toString();
                if (this.calculator.activity.buyAmount == null || this.calculator.activity.buyAmount.trim().length() <= 4) {
                    this.calculator.totalIncome = new BigDecimal("0.00");
                    this.calculator.activity.totalProfit = this.calculator.totalIncome;
                } else {
                    BigDecimal buy = new BigDecimal(this.calculator.activity.buyAmount);

                    BigDecimal yield1 = new BigDecimal(0);
                    BigDecimal yield2 = new BigDecimal(0);

                    if (buy.floatValue() >= this.calculator.tierOneMin.floatValue()
                            && buy.floatValue() < this.calculator.tierTwoMin.floatValue()) {
                        if (this.calculator.activity.coupon != null) {
                            this.calculator.activity.extraYield = this.calculator.activity.coupon;
                        } else {
                            this.calculator.activity.extraYield = new BigDecimal(0);
                        }
                        yield1 = new BigDecimal(0);
                    } else if (buy.floatValue() >= this.calculator.tierTwoMin.floatValue()
                            && buy.floatValue() < this.calculator.tierThreeMin.floatValue()) {
                        if (this.calculator.activity.coupon != null) {
                            this.calculator.activity.extraYield = this.calculator.tierTwoRate.add(this.calculator.activity.coupon);
                        } else {
                            this.calculator.activity.extraYield = this.calculator.tierTwoRate;
                        }
                        yield1 = buy.multiply(this.calculator.tierTwoRate).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                    } else if (buy.floatValue() >= this.calculator.tierThreeMin.floatValue()
                            && buy.floatValue() < this.calculator.tierFourMin.floatValue()) {
                        if (this.calculator.activity.coupon != null) {
                            this.calculator.activity.extraYield = this.calculator.tierThreeRate.add(this.calculator.activity.coupon);
                        } else {
                            this.calculator.activity.extraYield = this.calculator.tierThreeRate;
                        }
                        yield1 = buy.multiply(this.calculator.tierThreeRate).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                    } else if (buy.floatValue() >= this.calculator.tierFourMin.floatValue()) {
                        if (this.calculator.activity.coupon != null) {
                            this.calculator.activity.extraYield = this.calculator.tierFourRate.add(this.calculator.activity.coupon);
                        } else {
                            this.calculator.activity.extraYield = this.calculator.tierFourRate;
                        }
                        yield1 = buy.multiply(this.calculator.tierFourRate).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                    }

                    if ("1".equals(this.calculator.activity.isWeal)) {
                        yield2 = buy.multiply(this.calculator.wealRate).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                        this.calculator.activity.extraYield = this.calculator.activity.extraYield.add(this.calculator.wealRate);
                    } else if ("0".equals(this.calculator.activity.isWeal)) {
                        yield2 = new BigDecimal(0);
                    }

                    if (this.calculator.activity.coupon != null) {
                        this.calculator.couponIncome = buy.multiply(this.calculator.activity.coupon).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2).setScale(2);
                    } else {
                        this.calculator.couponIncome = new BigDecimal("0.00");
                    }

                    this.calculator.totalIncome = buy.multiply(this.calculator.baseRate).divide(new BigDecimal(100), 2)
                            .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2)
                            .add(yield1).add(yield2).add(this.calculator.couponIncome).setScale(2);
                    this.calculator.activity.totalProfit = this.calculator.totalIncome;
                }

            } else if ("1".equals(this.calculator.mode)) {
                this.calculator.activity.buyAmount = this.calculator.activity.amountEditText.getText().toString();
                if (this.calculator.activity.buyAmount == null || this.calculator.activity.buyAmount.trim().length() <= 4) {
                    this.calculator.totalIncome = new BigDecimal("0.00");
                    this.calculator.activity.totalProfit = this.calculator.totalIncome;
                } else {
                    if (Integer.parseInt(this.calculator.activity.buyAmount) >= 10000) {
                        BigDecimal buy = new BigDecimal(this.calculator.activity.buyAmount);

                        new BigDecimal(0);
                        BigDecimal yield1 = new BigDecimal(0);
                        if (this.calculator.activity.coupon != null) {
                            this.calculator.activity.extraYield = this.calculator.rateMode1.add(this.calculator.activity.coupon);
                        } else {
                            this.calculator.activity.extraYield = this.calculator.rateMode1;
                        }
                        BigDecimal yield2 = buy.multiply(this.calculator.rateMode1).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);

                        if ("1".equals(this.calculator.activity.isWeal)) {
                            yield1 = buy.multiply(this.calculator.wealRate).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                            this.calculator.activity.extraYield = this.calculator.activity.extraYield.add(this.calculator.wealRate);
                        } else if ("0".equals(this.calculator.activity.isWeal)) {
                            yield1 = new BigDecimal(0);
                        }

                        if (this.calculator.activity.coupon != null) {
                            this.calculator.couponIncome = buy.multiply(this.calculator.activity.coupon).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2).setScale(2);
                        } else {
                            this.calculator.couponIncome = new BigDecimal("0.00");
                        }

                        this.calculator.totalIncome = buy.multiply(this.calculator.baseRate).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2)
                                .add(yield2).add(yield1).add(this.calculator.couponIncome).setScale(2);
                        this.calculator.activity.totalProfit = this.calculator.totalIncome;
                    } else {
                        this.calculator.totalIncome = new BigDecimal("0.00");
                        this.calculator.activity.totalProfit = this.calculator.totalIncome;
                    }
                }
            }
        } else if ("1".equals(this.calculator.activity.typeValue)) {
            if ("0".equals(this.calculator.mode)) {
                this.calculator.activity.buyAmount = this.calculator.activity.amountEditText.getText().toString();
                if (this.calculator.activity.buyAmount == null || this.calculator.activity.buyAmount.trim().length() <= 4) {
                    this.calculator.totalIncome = new BigDecimal("0.00");
                    this.calculator.activity.totalProfit = this.calculator.totalIncome;
                } else {
                    if (Integer.parseInt(this.calculator.activity.buyAmount) >= 10000) {
                        BigDecimal buy = new BigDecimal(this.calculator.activity.buyAmount);

                        BigDecimal yield1 = new BigDecimal(0);
                        BigDecimal yield2 = new BigDecimal(0);
                        BigDecimal yield3 = new BigDecimal(0);

                        if (buy.floatValue() >= this.calculator.rangeAMin.floatValue()
                                && buy.floatValue() <= this.calculator.rangeAMax.floatValue()) {
                            this.calculator.activity.mainYield = this.calculator.rangeARate;
                            yield1 = buy.multiply(this.calculator.rangeARate).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                        } else if (buy.floatValue() >= this.calculator.rangeBMin.floatValue()
                                && buy.floatValue() <= this.calculator.rangeBMax.floatValue()) {
                            this.calculator.activity.mainYield = this.calculator.rangeBRate;
                            yield1 = buy.multiply(this.calculator.rangeBRate).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                        } else if (buy.floatValue() >= this.calculator.rangeCMin.floatValue()
                                && buy.floatValue() <= this.calculator.rangeCMax.floatValue()) {
                            this.calculator.activity.mainYield = this.calculator.rangeCRate;
                            yield1 = buy.multiply(this.calculator.rangeCRate).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                        }

                        if (buy.floatValue() >= this.calculator.tierOneMin.floatValue()
                                && buy.floatValue() < this.calculator.tierTwoMin.floatValue()) {
                            if (this.calculator.activity.coupon != null) {
                                this.calculator.activity.extraYield = this.calculator.activity.coupon;
                            } else {
                                this.calculator.activity.extraYield = new BigDecimal(0);
                            }
                            yield2 = new BigDecimal(0);
                        } else if (buy.floatValue() >= this.calculator.tierTwoMin.floatValue()
                                && buy.floatValue() < this.calculator.tierThreeMin.floatValue()) {
                            if (this.calculator.activity.coupon != null) {
                                this.calculator.activity.extraYield = this.calculator.tierTwoRate.add(this.calculator.activity.coupon);
                            } else {
                                this.calculator.activity.extraYield = this.calculator.tierTwoRate;
                            }
                            yield2 = buy.multiply(this.calculator.tierTwoRate).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                        } else if (buy.floatValue() >= this.calculator.tierThreeMin.floatValue()
                                && buy.floatValue() < this.calculator.tierFourMin.floatValue()) {
                            if (this.calculator.activity.coupon != null) {
                                this.calculator.activity.extraYield = this.calculator.tierThreeRate.add(this.calculator.activity.coupon);
                            } else {
                                this.calculator.activity.extraYield = this.calculator.tierThreeRate;
                            }
                            yield2 = buy.multiply(this.calculator.tierThreeRate).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                        } else if (buy.floatValue() >= this.calculator.tierFourMin.floatValue()) {
                            if (this.calculator.activity.coupon != null) {
                                this.calculator.activity.extraYield = this.calculator.tierFourRate.add(this.calculator.activity.coupon);
                            } else {
                                this.calculator.activity.extraYield = this.calculator.tierFourRate;
                            }
                            yield2 = buy.multiply(this.calculator.tierFourRate).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                        }

                        if ("1".equals(this.calculator.activity.isWeal)) {
                            yield3 = buy.multiply(this.calculator.wealRate).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                            this.calculator.activity.extraYield = this.calculator.activity.extraYield.add(this.calculator.wealRate);
                        } else if ("0".equals(this.calculator.activity.isWeal)) {
                            yield3 = new BigDecimal(0);
                        }

                        if (this.calculator.activity.coupon != null) {
                            this.calculator.couponIncome = buy.multiply(this.calculator.activity.coupon).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2).setScale(2);
                        } else {
                            this.calculator.couponIncome = new BigDecimal("0.00");
                        }

                        this.calculator.totalIncome = yield1.add(yield2).add(yield3).add(this.calculator.couponIncome).setScale(2);
                        this.calculator.activity.totalProfit = this.calculator.totalIncome;
                    } else {
                        this.calculator.totalIncome = new BigDecimal("0.00");
                        this.calculator.activity.totalProfit = this.calculator.totalIncome;
                    }
                }
            } else if ("1".equals(this.calculator.mode)) {
                this.calculator.activity.buyAmount = this.calculator.activity.amountEditText.getText().toString();
                if (this.calculator.activity.buyAmount == null || this.calculator.activity.buyAmount.trim().length() <= 4) {
                    this.calculator.totalIncome = new BigDecimal("0.00");
                    this.calculator.activity.totalProfit = this.calculator.totalIncome;
                } else {
                    if (Integer.parseInt(this.calculator.activity.buyAmount) >= 10000) {
                        BigDecimal buy = new BigDecimal(this.calculator.activity.buyAmount);

                        BigDecimal rateA = new BigDecimal(0);
                        new BigDecimal(0);
                        BigDecimal yield2 = new BigDecimal(0);

                        if (this.calculator.activity.coupon != null) {
                            this.calculator.activity.extraYield = this.calculator.rateMode1.add(this.calculator.activity.coupon);
                        } else {
                            this.calculator.activity.extraYield = this.calculator.rateMode1;
                        }

                        BigDecimal yield3 = buy.multiply(this.calculator.rateMode1).divide(new BigDecimal(100), 2)
                                .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);

                        if (buy.floatValue() >= this.calculator.rangeAMin.floatValue()
                                && buy.floatValue() <= this.calculator.rangeAMax.floatValue()) {
                            this.calculator.activity.mainYield = this.calculator.rangeARate;
                            rateA = buy.multiply(this.calculator.rangeARate).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                        } else if (buy.floatValue() >= this.calculator.rangeBMin.floatValue()
                                && buy.floatValue() <= this.calculator.rangeBMax.floatValue()) {
                            this.calculator.activity.mainYield = this.calculator.rangeBRate;
                            rateA = buy.multiply(this.calculator.rangeBRate).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                        } else if (buy.floatValue() >= this.calculator.rangeCMin.floatValue()
                                && buy.floatValue() <= this.calculator.rangeCMax.floatValue()) {
                            this.calculator.activity.mainYield = this.calculator.rangeCRate;
                            rateA = buy.multiply(this.calculator.rangeCRate).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                        }

                        if ("1".equals(this.calculator.activity.isWeal)) {
                            yield2 = buy.multiply(this.calculator.wealRate).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2);
                            this.calculator.activity.extraYield = this.calculator.activity.extraYield.add(this.calculator.wealRate);
                        } else if ("0".equals(this.calculator.activity.isWeal)) {
                            yield2 = new BigDecimal(0);
                        }

                        if (this.calculator.activity.coupon != null) {
                            this.calculator.couponIncome = buy.multiply(this.calculator.activity.coupon).divide(new BigDecimal(100), 2)
                                    .multiply(this.calculator.holdingDays).divide(new BigDecimal(365), 2).setScale(2);
                        } else {
                            this.calculator.couponIncome = new BigDecimal("0.00");
                        }

                        this.calculator.totalIncome = rateA.add(yield3).add(yield2).add(this.calculator.couponIncome).setScale(2);
                        this.calculator.activity.totalProfit = this.calculator.totalIncome;
                    } else {
                        this.calculator.totalIncome = new BigDecimal("0.00");
                        this.calculator.activity.totalProfit = this.calculator.totalIncome;
                    }
                }
            }
        }

        this.calculator.activity.totalAmountView.setText(this.calculator.totalIncome + "");
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
