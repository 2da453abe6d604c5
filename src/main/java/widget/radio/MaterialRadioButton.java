package widget.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import theme.AdManager;

import com.lanrivex.see.R;

import tint.ViewTintHelper;

import colors.ColorStateHelper;

import common.Preconditions2;

import attrs.RadioButtonStyleable;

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
        Preconditions2.wrapContext(context, attrs, R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs);

    // Reads the wrapped context from super, so attributes resolve against the Material default
    // radio button style.
    context = getContext();

    TypedArray a =
        AdManager.obtainStyledAttributes(
            context,
            attrs,
            RadioButtonStyleable.radioButtonAttrs,
            R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
    // Indexes 0 and 1 are positions in RadioButtonStyleable.radioButtonAttrs. An explicit tint set
    // here keeps onAttachedToWindow from applying theme colors.
    if (a.hasValue(0)) {
      ViewTintHelper.setButtonTintList(this, ColorStateHelper.getColorStateList(context, a, 0));
    }
    useMaterialThemeColors = a.getBoolean(1, false);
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
      int colorPrimary = Preconditions2.getColor(this, R.attr.colorControlActivated);
      int colorControlNormal = Preconditions2.getColor(this, R.attr.colorOnSurface);
      int colorSurface = Preconditions2.getColor(this, R.attr.colorSurface);

      // Checked and enabled uses the activated color at full opacity. Unchecked uses on-surface at
      // 0.54, and both disabled states use it at 0.38. Each color is layered over the surface
      // color.
      colors[0] = Preconditions2.layer(1f, colorSurface, colorPrimary);
      colors[1] = Preconditions2.layer(0.54f, colorSurface, colorControlNormal);
      colors[2] = Preconditions2.layer(0.38f, colorSurface, colorControlNormal);
      colors[3] = Preconditions2.layer(0.38f, colorSurface, colorControlNormal);
      materialThemeTintList = new ColorStateList(states, colors);
    }
    return materialThemeTintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Applies theme colors only when no tint list is set yet, so a tint from XML or code is kept.
    if (useMaterialThemeColors && ViewTintHelper.getButtonTintList(this) == null) {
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
    ViewTintHelper.setButtonTintList(
        this,
        useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

}
