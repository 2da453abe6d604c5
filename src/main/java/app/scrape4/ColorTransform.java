package app.scrape4;

import json.ColorParseException;
import json.ColorReader;

/** Reads one value of an animation property from JSON, scaled by the given factor. */
public interface ColorTransform {
    Object parse(ColorReader reader, float scale) throws ColorParseException;
}
