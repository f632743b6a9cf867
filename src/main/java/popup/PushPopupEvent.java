package popup;

import com.brilaria.fastxtrend.module.push.entity.PushEnvelope;

/** EventBus event: a push arrived while the app is in the foreground; it is shown in the app, not as a notification. */
public class PushPopupEvent {
    private final PushEnvelope message;

    public PushPopupEvent(PushEnvelope message) {
        this.message = message;
    }

    public PushEnvelope getMessage() {
        return message;
    }
}
