/*
 * Holders for a city-list response: CityListBean for the full list, which also carries
 * firstLetter, and HotCityListBean for the hot cities whose names HotCityAdapter shows. Both keep
 * id, name and adCode behind getters and setters and hold no logic.
 */
package com.peltetix.hualo.ui.mine.city.bean;

public class CityListBean2 {

    public static class CityListBean {
        private String firstLetter;
        private int id;
        private String name;
        private String adCode;

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }
    }

    /**
     * Holds the same fields as CityListBean apart from firstLetter; HotCityAdapter reads only the
     * name.
     */
    public static class HotCityListBean {
        private int id;
        private String name;
        private String adCode;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }
    }
}
