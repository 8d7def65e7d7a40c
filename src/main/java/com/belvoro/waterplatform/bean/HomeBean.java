/*
 * Groups the home reply into one DataBean with an int count, a phone string and three lists of
 * nested types: BannerListBean, VideoBean and RecommendListBean. Each nested type is plain String
 * or int fields with getters and setters. A caller reads getData(), then each list in turn, and
 * may find any list null if it was never set.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * Home page reply: unread message count, service phone, banners, videos and the recommended goods.
 */
public class HomeBean {

    private DataBean data;
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public static class DataBean {

        /**
         * A primitive int, so an unset count reads 0, the same as an explicit 0.
         */
        private int msgNum;
        private String phone;
        /**
         * Each list is stored as given and is null until its setter runs, so an absent list
         * differs from an empty one.
         */
        private List<BannerListBean> bannerList;
        /**
         * The field is named video in the singular yet holds a list of VideoBean, and its
         * accessors are getVideo and setVideo.
         */
        private List<VideoBean> video;
        private List<RecommendListBean> recommendList;

        public int getMsgNum() {
            return msgNum;
        }

        public void setMsgNum(int msgNum) {
            this.msgNum = msgNum;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        public static class BannerListBean {

            private String bannerImage;
            /**
             * type is a String here, so a caller compares it with equals; nothing here links it to
             * bannerUrl.
             */
            private String type;
            private String bannerUrl;

            public String getBannerImage() {
                return bannerImage;
            }

            public void setBannerImage(String bannerImage) {
                this.bannerImage = bannerImage;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }
        }

        /**
         * Pairs a video address with an image string; both are null until set.
         */
        public static class VideoBean {

            private String videoUrl;
            private String image;

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        public static class RecommendListBean {

            /**
             * goodsId is an int while price is a String, so the id can be used as a number
             * directly, and the price is shown as given or parsed by the caller.
             */
            private int goodsId;
            private String title;
            private String price;
            /**
             * saleNum reads 0 when never set.
             */
            private int saleNum;
            private String recommendImage;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getSaleNum() {
                return saleNum;
            }

            public void setSaleNum(int saleNum) {
                this.saleNum = saleNum;
            }

            public String getRecommendImage() {
                return recommendImage;
            }

            public void setRecommendImage(String recommendImage) {
                this.recommendImage = recommendImage;
            }
        }
    }
}
