/*
 * Callbacks handed to item rows as their presenter, to apply or preview a theme.
 */
package app.theme;

import app.model.NftThemeOwl;

public interface ThemeClickListener
{
  void onThemeApply(NftThemeOwl theme);

  void onThemePreview(NftThemeOwl theme);
}
