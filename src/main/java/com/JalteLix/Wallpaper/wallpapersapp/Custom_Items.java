/*
 * Immutable holder for one image link, which CustomAdapter reads through getLink when it binds a
 * cell.
 */
package com.JalteLix.Wallpaper.wallpapersapp;

/**
 * One cell of the grid: the link of its image.
 */
public class Custom_Items {

  private final String link;

  public Custom_Items(String link) {
    this.link = link;
  }

  public String getLink() {
    return link;
  }
}
