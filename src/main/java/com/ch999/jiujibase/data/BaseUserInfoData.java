/*
 * Holds the user's base info as the server gives it, with getters only, so the shown code reads
 * but never sets it. The nested types describe the birthday dialog's styled paragraphs and links.
 * Every type is Serializable, so an instance can travel in an Intent or Bundle.
 */
package com.ch999.jiujibase.data;

import java.io.Serializable;
import java.util.List;

/** The user's base info from the server: names, cart count, search hints, crowd and switches. */
public class BaseUserInfoData implements Serializable {

    private int cartCount;
    private String nickname;
    private String userName;
    /**
     * Kept as the server sends it; nothing here shortens or masks it.
     */
    private String mobileHide;
    private List<String> searchHints;
    /**
     * One string, not a list, as it comes from the server.
     */
    private String crowdIds;
    private boolean androidPad;
    private boolean recommend;

    public int getCartCount() {
        return cartCount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobileHide() {
        return mobileHide;
    }

    public List<String> getSearchHints() {
        return searchHints;
    }

    public String getCrowdIds() {
        return crowdIds;
    }

    public boolean isAndroidPad() {
        return androidPad;
    }

    public boolean isRecommend() {
        return recommend;
    }

    /**
     * The birthday dialog: paragraphs of styled text, a button and a tip, each of which may be
     * absent.
     */
    public static class BirthdayDialog implements Serializable {
        /**
         * Each inner list is one paragraph, made of text segments that can each have their own
         * color.
         */
        private List<List<TextParagraphBean>> textParagraph;
        private LinkText btn;
        private LinkText tip;

        public List<List<TextParagraphBean>> getTextParagraph() {
            return textParagraph;
        }

        public LinkText getBtn() {
            return btn;
        }

        public LinkText getTip() {
            return tip;
        }
    }

    /**
     * A text paired with the link it opens.
     */
    public static class LinkText implements Serializable {
        private String text;
        private String link;

        public String getText() {
            return text;
        }

        public String getLink() {
            return link;
        }
    }

    public static class TextParagraphBean implements Serializable {
        private String text;
        /**
         * Kept as a string; nothing here parses it.
         */
        private String color;

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }
    }
}
