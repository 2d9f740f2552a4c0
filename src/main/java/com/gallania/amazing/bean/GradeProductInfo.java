/*
 * Wraps the upgrade round's reply as a list of ProductList entries and one Record. Both are nested
 * read-only holders filled by reflection, and either part stays null when the reply leaves it out.
 */
package com.gallania.amazing.bean;

import java.util.List;

/**
 * Products offered by the upgrade (first-catch / gift box) round, and the last prize record.
 */
public class GradeProductInfo {

    private List<ProductList> product_list;
    private Record record;

    public List<ProductList> getProduct_list() {
        return product_list;
    }

    public Record getRecord() {
        return record;
    }

    /**
     * One offered product; is_jump 1 with another mid means it is played on that machine.
     */
    public static class ProductList {
        /**
         * pid identifies the product and mid the machine; is_jump decides when mid matters.
         */
        private int pid;
        private int mid;
        private int is_jump;
        private String pname;
        private String pthumb;
        /**
         * Held as a whole-number long, not a decimal.
         */
        private long price;

        public int getPid() {
            return pid;
        }

        public int getMid() {
            return mid;
        }

        public int getIs_jump() {
            return is_jump;
        }

        public String getPname() {
            return pname;
        }

        public String getPthumb() {
            return pthumb;
        }

        public long getPrice() {
            return price;
        }
    }

    /**
     * The last prize won: its text and picture.
     */
    public static class Record {
        /**
         * content is plain text, and pthumb is a picture address as in ProductList.
         */
        private String content;
        private String pthumb;

        public String getContent() {
            return content;
        }

        public String getPthumb() {
            return pthumb;
        }
    }
}
