// Stand-in for the OpenIM SDK's reply part (io.openim.android.sdk.models.QuoteElem): the reply's
// text and the message it quotes. A reply message (content type 114) carries it as JSON content.
package io.openim.android.sdk.models;

import java.io.Serializable;

public class QuoteElem implements Serializable {
    private String text;
    /**
     * The SDK's QuoteElem holds the quoted message as a full Message; this stub holds a reduced
     * bean of a few fields instead.
     */
    private QuoteMessageBean quoteMessage;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public QuoteMessageBean getQuoteMessage() {
        return quoteMessage;
    }

    /** The quoted message as read back from the JSON. */
    public static class QuoteMessageBean implements Serializable {
        private int contentType;
        private String content;
        private String sendID;
        private String senderNickname;
        private PictureElemBean pictureElem;
        private FileElemBean fileElem;
        private CustomElem customElem;

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSendID() {
            return sendID;
        }

        public void setSendID(String sendID) {
            this.sendID = sendID;
        }

        public String getSenderNickname() {
            return senderNickname;
        }

        public PictureElemBean getPictureElem() {
            return pictureElem;
        }

        public void setPictureElem(PictureElemBean pictureElem) {
            this.pictureElem = pictureElem;
        }

        public FileElemBean getFileElem() {
            return fileElem;
        }

        public CustomElem getCustomElem() {
            return customElem;
        }

        public void setCustomElem(CustomElem customElem) {
            this.customElem = customElem;
        }

        public static class PictureElemBean implements Serializable {
            private SnapshotPictureBean snapshotPicture;

            public SnapshotPictureBean getSnapshotPicture() {
                return snapshotPicture;
            }

            public void setSnapshotPicture(SnapshotPictureBean snapshotPicture) {
                this.snapshotPicture = snapshotPicture;
            }

            public static class SnapshotPictureBean implements Serializable {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        public static class FileElemBean implements Serializable {
            private String fileName;

            public String getFileName() {
                return fileName;
            }
        }
    }
}
