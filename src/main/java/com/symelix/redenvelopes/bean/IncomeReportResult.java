/*
 * Income statistics result: three counts and two income totals, plus a breakdown for each total.
 * Both breakdowns share the same Income shape, split into activated, group and open income.
 * Everything is read-only through getters.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：收益统计返回对象
 */
public class IncomeReportResult {

    private int yesterdayQuant;
    private int totalQuant;
    private int activatedQuant;
    private long statementIncome;
    private long totalIncome;
    /**
     * Breakdown of statementIncome, while totalSource breaks down totalIncome, using the same
     * Income type.
     */
    private Income statementSource;
    private Income totalSource;

    public int getYesterdayQuant() {
        return yesterdayQuant;
    }

    public int getTotalQuant() {
        return totalQuant;
    }

    public int getActivatedQuant() {
        return activatedQuant;
    }

    public long getStatementIncome() {
        return statementIncome;
    }

    public long getTotalIncome() {
        return totalIncome;
    }

    public Income getStatementSource() {
        return statementSource;
    }

    public Income getTotalSource() {
        return totalSource;
    }

    /**
     * Non-static inner class, so each instance is tied to an IncomeReportResult.
     */
    public class Income {
        private long activatedIncome;
        private long groupIncome;
        private long openIncome;

        public long getActivatedIncome() {
            return activatedIncome;
        }

        public long getGroupIncome() {
            return groupIncome;
        }

        public long getOpenIncome() {
            return openIncome;
        }
    }
}
