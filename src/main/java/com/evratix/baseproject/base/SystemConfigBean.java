/*
 * Holds the launch configuration as nested Serializable beans that are read only through getters:
 * the site's reserved nicknames, the wallet's cash minimum, the currency's integration settings,
 * on/off flags for check-in and Q&A, and the IM helper accounts. None of the fields has a setter,
 * so values arrive only by deserialization. A section the reply leaves out reads as null for
 * objects and lists, and as false or 0 for primitives, so callers check each nested bean before
 * they go into it.
 */
package com.evratix.baseproject.base;

import java.io.Serializable;
import java.util.List;

/**
 * The server's launch configuration (site, wallet, currency, check-in, Q&A, IM helpers), kept in
 * preferences and handed to screens.
 */
public class SystemConfigBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps a stored, serialized copy readable while the class stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private SiteBean site;
    private WalletBean wallet;
    private CurrencyBean currency;
    private CheckinBean checkin;
    private QuestionConfigBean questionConfig;
    /**
     * The name follows the reply's key; it is null, not empty, when no helpers are sent.
     */
    private List<ImHelperBean> im_helper;

    public SiteBean getSite() {
        return site;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public CurrencyBean getCurrency() {
        return currency;
    }

    public CheckinBean getCheckin() {
        return checkin;
    }

    public QuestionConfigBean getQuestionConfig() {
        return questionConfig;
    }

    public List<ImHelperBean> getIm_helper() {
        return im_helper;
    }

    public static class SiteBean implements Serializable {
        /**
         * Null rather than an empty list when the reply has none, so callers check before
         * iterating.
         */
        private List<String> reserved_nickname;

        public List<String> getReserved_nickname() {
            return reserved_nickname;
        }
    }

    public static class WalletBean implements Serializable {
        private CashBean cash;

        public CashBean getCash() {
            return cash;
        }
    }

    public static class CashBean implements Serializable {
        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int minAmount;

        public int getMinAmount() {
            return minAmount;
        }
    }

    public static class CurrencyBean implements Serializable {
        private IntegrationConfigBean settings;

        public IntegrationConfigBean getSettings() {
            return settings;
        }
    }

    /** Settings of the integration (points) wallet. */
    public static class IntegrationConfigBean implements Serializable {
    }

    public static class CheckinBean implements Serializable {
        /**
         * A missing flag reads as false.
         */
        private boolean status;

        public boolean isStatus() {
            return status;
        }
    }

    public static class QuestionConfigBean implements Serializable {
        /**
         * A missing flag reads as false, as in CheckinBean.
         */
        private boolean status;

        public boolean isStatus() {
            return status;
        }
    }

    /** An IM helper account offered on the settings screen. */
    public static class ImHelperBean implements Serializable {
    }
}
