package app.utdid;

/** The app's callback for UTDID's asynchronous AID lookup (UtdidHelper.putValue). */
public interface UtdidCallback extends com.ut.device.AidCallback {
}
