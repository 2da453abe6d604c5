package widget.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.internal.ThemeEnforcement;

import com.lanrivex.see.R;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;


/** A radio button that can tint itself with the Material theme colors. */
public final class MaterialRadioButton extends AppCompatRadioButton {
  /**
   * Order matters: entry i pairs with colors[i] in getMaterialThemeColorsTintList. A leading minus
   * means the state must be absent.
   */
  public static final int[][] STATE_LIST = {
    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };

  public ColorStateList materialThemeTintList;
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(
        MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs);

    // Reads the wrapped context from super, so attributes resolve against the Material default
    // radio button style.
    context = getContext();

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
    // The indexes are positions in R.styleable.MaterialRadioButton. An explicit tint set
    // here keeps onAttachedToWindow from applying theme colors.
    if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, a, R.styleable.MaterialRadioButton_buttonTint));
    }
    useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
    // The TypedArray must not be read after this call.
    a.recycle();
  }

  /**
   * Built once and cached. Later calls return the same list even if the theme colors change.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialThemeTintList == null) {
      int[][] states = STATE_LIST;
      int[] colors = new int[states.length];
      int colorPrimary = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorControlNormal = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

      // Checked and enabled uses the activated color at full opacity. Unchecked uses on-surface at
      // 0.54, and both disabled states use it at 0.38. Each color is layered over the surface
      // color.
      colors[0] = MaterialColors.layer(colorSurface, colorPrimary, 1f);
      colors[1] = MaterialColors.layer(colorSurface, colorControlNormal, 0.54f);
      colors[2] = MaterialColors.layer(colorSurface, colorControlNormal, 0.38f);
      colors[3] = MaterialColors.layer(colorSurface, colorControlNormal, 0.38f);
      materialThemeTintList = new ColorStateList(states, colors);
    }
    return materialThemeTintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Applies theme colors only when no tint list is set yet, so a tint from XML or code is kept.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Sets whether the button will use the Material Theme button colors for the tint. When set to
   * true, it will override the current tint list, and when set to false, it will get rid of the
   * Material Theme tinting.
   *
   * @param useMaterialThemeColors True to use Material Theme tinting, false to remove tinting
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    CompoundButtonCompat.setButtonTintList(
        this,
        useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

}
