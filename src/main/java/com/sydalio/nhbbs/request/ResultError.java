/*
 * Gson-mapped error body: a message, code, param and an order-detail DataEntity, with getError and
 * DataEntity.getOrderDetail parsing JSON text into them. Gson fills fields by their exact names,
 * so each field name must match its JSON key. Instances created by APIHttpClient are built empty
 * and every field stays null.
 */
package com.sydalio.nhbbs.request;

import com.google.gson.Gson;

public class ResultError {

    /**
     * code is a String here, unlike the int codes passed to onFailure, so compare it as text.
     */
    private String message;
    private String code;
    private String param;
    private DataEntity data;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON;
     * keys with no matching field are ignored.
     */
    public static ResultError getError(String jsonString) {
        return new Gson().fromJson(jsonString, ResultError.class);
    }

    /**
     * Null for errors built by APIHttpClient, so null-check before display.
     */
    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public String getParam() {
        return param;
    }

    /**
     * Null unless the error JSON had a data object; APIHttpClient never fills it.
     */
    public DataEntity getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Order details carried in the error's data member; every value is kept as Gson read it, with
     * times and amounts as strings rather than numbers or dates.
     */
    public static class DataEntity {

        private String order_id;
        private String topic;
        private String way_description;
        private String way;
        private String create_time;
        private String status;
        /**
         * amount is a String, so a JSON number is read as its text and any arithmetic needs
         * parsing by the caller.
         */
        private String amount;
        private String order_time;
        private String coacher_id;
        /**
         * Fields typed Object receive whatever Gson builds for the JSON value: a String, a Double
         * for numbers, a Boolean, a map for objects or a list for arrays.
         */
        private Object evaluate;
        /**
         * user_id and user both exist; Gson fills each independently from its own key, so either
         * may be null without the other.
         */
        private UserEntity user;
        private Object refund;
        private String type;
        private PayEntity pay;
        /**
         * Nested objects map onto the inner classes below; a missing or null key leaves the field
         * null.
         */
        private Refund_ApplyEntity refund_apply;
        private CoacherEntity coacher;
        private Object cancel_time;
        private Object feedback;
        private String user_id;

        /**
         * Parses a bare order object, not a whole error, so the JSON must be the data member
         * itself.
         */
        public static DataEntity getOrderDetail(String jsonString) {
            return new Gson().fromJson(jsonString, DataEntity.class);
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getTopic() {
            return topic;
        }

        public String getWay_description() {
            return way_description;
        }

        public String getWay() {
            return way;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getCoacher_id() {
            return coacher_id;
        }

        /**
         * Callers must check the runtime type before casting, for the reason noted at the field.
         */
        public Object getEvaluate() {
            return evaluate;
        }

        public UserEntity getUser() {
            return user;
        }

        public Object getRefund() {
            return refund;
        }

        public String getType() {
            return type;
        }

        public PayEntity getPay() {
            return pay;
        }

        public Refund_ApplyEntity getRefund_apply() {
            return refund_apply;
        }

        /**
         * Returns null when the JSON has no coacher object.
         */
        public CoacherEntity getCoacher() {
            return coacher;
        }

        /**
         * Like evaluate, a time here may arrive as a String or Double depending on the JSON.
         */
        public Object getCancel_time() {
            return cancel_time;
        }

        public Object getFeedback() {
            return feedback;
        }

        public String getUser_id() {
            return user_id;
        }

        /**
         * Setters store values as given; nothing here checks format or nulls.
         */
        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setWay_description(String way_description) {
            this.way_description = way_description;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public void setCoacher_id(String coacher_id) {
            this.coacher_id = coacher_id;
        }

        public void setEvaluate(Object evaluate) {
            this.evaluate = evaluate;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public void setRefund(Object refund) {
            this.refund = refund;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setPay(PayEntity pay) {
            this.pay = pay;
        }

        public void setRefund_apply(Refund_ApplyEntity refund_apply) {
            this.refund_apply = refund_apply;
        }

        public void setCoacher(CoacherEntity coacher) {
            this.coacher = coacher;
        }

        public void setCancel_time(Object cancel_time) {
            this.cancel_time = cancel_time;
        }

        public void setFeedback(Object feedback) {
            this.feedback = feedback;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Name and id of the order's user, both strings.
         */
        public static class UserEntity {

            private String name;
            private String user_id;

            public String getName() {
                return name;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Payment record; success_time is an Object, so it follows the same type rules as
         * evaluate.
         */
        public static class PayEntity {

            private String create_time;
            private Object success_time;
            private String channel;
            private String status;
            private String amount;

            public String getCreate_time() {
                return create_time;
            }

            public Object getSuccess_time() {
                return success_time;
            }

            public String getChannel() {
                return channel;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Amount as text, like DataEntity.amount.
             */
            public String getAmount() {
                return amount;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setSuccess_time(Object success_time) {
                this.success_time = success_time;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }

        /**
         * Refund application record with the same create_time and success_time typing as
         * PayEntity.
         */
        public static class Refund_ApplyEntity {

            private String create_time;
            private Object success_time;
            private String reason;
            private String status;

            public String getCreate_time() {
                return create_time;
            }

            public Object getSuccess_time() {
                return success_time;
            }

            public String getReason() {
                return reason;
            }

            public String getStatus() {
                return status;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setSuccess_time(Object success_time) {
                this.success_time = success_time;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Name and id pair with the same shape as UserEntity.
         */
        public static class CoacherEntity {

            private String name;
            private String coacher_id;

            public String getName() {
                return name;
            }

            public String getCoacher_id() {
                return coacher_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCoacher_id(String coacher_id) {
                this.coacher_id = coacher_id;
            }
        }
    }
}
