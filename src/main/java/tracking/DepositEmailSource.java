package tracking;

/**
 * Where the user came from when a verification step (POI, POR, About You, email) opens: the
 * deposit, withdrawal and banner flows set these before they open the step, and the profile
 * screens read them as the "sourceOfEntry" they send (empty means the screen's own default).
 */
public final class DepositEmailSource {

    public static String poiSource;
    public static String porSource;
    public static String aboutYouSource;
    public static String emailSource;
    public static String poiEmailSource;
    public static String porEmailSource;
    public static String poiEntrySource;
    public static String porEntrySource;

    private DepositEmailSource() {
    }
}
