/*
 * Shared static settings: color selects a theme through Methods, and MainActivity applies that
 * theme when it is created.
 */
package com.JalteLix.Wallpaper.wallpapersapp;

class Constant {

    public static Boolean isNavClicked = false;
    public static int nav_clicked ;
    public static Boolean isToggle =true;
    public static int color = -12887656,theme=R.style.AppTheme;

}
