package verification;

/** The document kinds the profile review screen shows (the codes of CardVerifyInfo). */
public final class ProfileReviewType {
    /** Proof of identity (POI). */
    public static final int STATUS_1 = 1;
    /** Proof of residence (POR). */
    public static final int STATUS_2 = 2;

    private ProfileReviewType() {
    }
}
