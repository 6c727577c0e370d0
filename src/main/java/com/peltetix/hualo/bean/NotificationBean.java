/*
 * Holds a push message as a title/text body plus an extra skipType/skipValue pair; being
 * Serializable, it can travel in an Intent or Bundle.
 */
package com.peltetix.hualo.bean;

import java.io.Serializable;

/**
 * A push message as the push service delivers it.
 */
public class NotificationBean implements Serializable {

    /**
     * There are no setters or constructors, so these fields are set only by reflection-based
     * parsing or deserialization; any part missing from the message stays null.
     */
    private BodyBean body;
    private ExtraBean extra;

    public BodyBean getBody() {
        return body;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public static class BodyBean implements Serializable {
        private String title;
        private String text;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }

    public static class ExtraBean implements Serializable {
        private String skipType;
        private String skipValue;

        public String getSkipType() {
            return skipType;
        }

        public String getSkipValue() {
            return skipValue;
        }
    }
}
