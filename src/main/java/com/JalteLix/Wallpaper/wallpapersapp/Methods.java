/*
 * Maps the shared color value in Constant to a style resource by exact integer match and writes
 * the result back into Constant.theme. MainActivity reads that field only in onCreate, so a new
 * theme shows once the activity is created again.
 */
package com.JalteLix.Wallpaper.wallpapersapp;

import android.graphics.Color;

class Methods {

  public void setColorTheme(){
    // Only exact matches select a style; any other value, including the starting color in
    // Constant, which matches no case, falls to default and yields AppTheme, the same value theme
    // starts with.
    switch (Constant.color){

      case -10011977:
        Constant.theme=R.style.AppTheme_violet;
        break;

      case  -3285959:
        Constant.theme=R.style.AppTheme_lime;
        break;

      case -5317:
        Constant.theme = R.style.AppTheme_yellow;
        break;

      case -16121:
        Constant.theme = R.style.AppTheme_amber;
        break;

      case -26624:
        Constant.theme = R.style.AppTheme_orange;
        break;

      case -43230:
        Constant.theme=R.style.AppTheme_dorange;
        break;

      case -769226:
        Constant.theme=R.style.AppTheme_red;
        break;

      case -11751600:
        Constant.theme=R.style.AppTheme_green;
        break;

      case -7617718:
        Constant.theme=R.style.AppTheme_lgreen;
        break;

      case -16728876:
        Constant.theme=R.style.AppTheme_cyan;
        break;

      case -16537100:
        Constant.theme=R.style.AppTheme_skyblue;
        break;

      case -6543440:
        Constant.theme=R.style.AppTheme_darpink;
        break;

      case -12627531:
        Constant.theme=R.style.AppTheme_blue;
        break;

      case -16738680:
        Constant.theme=R.style.AppTheme_teal;
        break;

      case -14575885:
        Constant.theme=R.style.AppTheme_bluee;
        break;

      case -8825528:
        Constant.theme=R.style.AppTheme_brown;
        break;

      case -10453621:
        Constant.theme=R.style.AppTheme_gray;
        break;

      case -6381922:
        Constant.theme=R.style.AppTheme_grey;
        break;

      case -1499549:
        Constant.theme=R.style.AppTheme_pink;
        break;

      case Color.BLACK:
        Constant.theme=R.style.AppTheme_black;
        break;

      default:
        Constant.theme=R.style.AppTheme;
        break;
    }
  }
}
