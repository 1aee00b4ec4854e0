/*
 * Pairs the order's shipping data with the courier's trace list. To reach a trace you call
 * getJsonObject() and then getTraces(), and either step can return null when its key is absent, so
 * both need a check.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Logistics track of an order (logistics/company/logisticsTrajectory).
 */
public class LogisticBean {
    private OrderBean order;
    /**
     * Null when the courier answer is missing, and then the trace list cannot be reached at all.
     */
    private JsonObjectBean jsonObject;

    public OrderBean getOrder() {
        return order;
    }

    public JsonObjectBean getJsonObject() {
        return jsonObject;
    }

    public static class OrderBean {
        private String logisticCode;
        private String logisticsCompanyName;
        /**
         * Times are text and are shown as received, with no parsing.
         */
        private String deliverTime;
        private String deliverRemark;

        public String getLogisticCode() {
            return logisticCode;
        }

        public String getLogisticsCompanyName() {
            return logisticsCompanyName;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public String getDeliverRemark() {
            return deliverRemark;
        }
    }

    /**
     * The courier answer holding the trace list.
     */
    public static class JsonObjectBean {
        /**
         * Null or empty when the courier has no record yet; a list screen should allow for both.
         */
        private List<TracesBean> traces;

        public List<TracesBean> getTraces() {
            return traces;
        }
    }

    /**
     * Declared beside JsonObjectBean rather than inside it, yet it is reached only through that
     * bean's list.
     */
    public static class TracesBean {
        private String acceptTime;
        private String acceptStation;

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }
    }
}
