/*
 * Holds a list of remarks, each with text, up to three picture strings, a star score, the id of
 * its order and nested order and reviewer records. Unlike the Parcelable beans beside it, none of
 * these classes implements Parcelable, so they are plain holders. Values come back as they were
 * stored, except the order's area, which is returned as a string formatted by DecimalMath.
 */
package com.sydalio.nhbbs.beans;

import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.List;

public class MyRate {
    private List<RemarksBean> remarks;

    public List<RemarksBean> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<RemarksBean> remarks) {
        this.remarks = remarks;
    }

    public static class RemarksBean {
        private long id;
        private String createTime;
        private String content;
        private String remarkPic1;
        private String remarkPic2;
        private String remarkPic3;
        /**
         * Stored apart from the nested order, which has its own id; nothing here keeps the two
         * equal.
         */
        private long orderId;
        private OrderBean order;
        private ReviewerBean reviewer;
        /**
         * Kept as a raw double, with no rounding or range check applied.
         */
        private double star;

        public String getContent() {
            return content;
        }

        /**
         * The three picture fields are separate slots, and any slot that was never set stays null.
         */
        public String getRemarkPic1() {
            return remarkPic1;
        }

        public String getRemarkPic2() {
            return remarkPic2;
        }

        public String getRemarkPic3() {
            return remarkPic3;
        }

        public long getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setRemarkPic1(String remarkPic1) {
            this.remarkPic1 = remarkPic1;
        }

        public void setRemarkPic2(String remarkPic2) {
            this.remarkPic2 = remarkPic2;
        }

        public void setRemarkPic3(String remarkPic3) {
            this.remarkPic3 = remarkPic3;
        }

        public long getOrderId() {
            return orderId;
        }

        public OrderBean getOrder() {
            return order;
        }

        public ReviewerBean getReviewer() {
            return reviewer;
        }

        public double getStar() {
            return star;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setReviewer(ReviewerBean reviewer) {
            this.reviewer = reviewer;
        }

        public void setStar(double star) {
            this.star = star;
        }

        /**
         * A summary of the order the remark refers to; it holds only the fields set on it and
         * reads no data of its own.
         */
        public static class OrderBean {
            private long id;
            private String cropsType;
            private String jobType;
            private double area;
            private int helperNum;
            private String createTime;
            private int jobDays;

            /**
             * Returns formatted text in place of the double, and no getter returns the raw number,
             * so code that needs it must keep the value it passed to setArea.
             */
            public String getArea() {
                return DecimalMath.formatMoney(area);
            }

            public long getId() {
                return id;
            }

            public String getCropsType() {
                return cropsType;
            }

            public String getJobType() {
                return jobType;
            }

            public int getHelperNum() {
                return helperNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getJobDays() {
                return jobDays;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setCropsType(String cropsType) {
                this.cropsType = cropsType;
            }

            public void setJobType(String jobType) {
                this.jobType = jobType;
            }

            public void setArea(double area) {
                this.area = area;
            }

            public void setHelperNum(int helperNum) {
                this.helperNum = helperNum;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setJobDays(int jobDays) {
                this.jobDays = jobDays;
            }
        }

        /**
         * Identifies the reviewer by id, name and head image string, all passed through as stored.
         */
        public static class ReviewerBean {
            private long id;
            private String name;
            private String headImg;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }
    }
}
