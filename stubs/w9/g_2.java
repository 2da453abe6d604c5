package w9;

/** Stand-in (library internal with no app caller): The settings object a SettingsHolder provides (no members are used). */
public class g_2 {
}
