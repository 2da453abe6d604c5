package net.jalvovia;

import java.util.List;

/** okhttp3.FormBody under this name: a thin subclass of {@link FormBody}. */
public class FormContent extends FormBody {
    public FormContent(List<String> names, List<String> values) {
        super(names, values);
    }
}
