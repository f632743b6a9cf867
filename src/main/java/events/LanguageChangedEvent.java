package events;

/** EventBus event: The app language was changed in the settings; open screens refresh their texts. */
public class LanguageChangedEvent {
}
