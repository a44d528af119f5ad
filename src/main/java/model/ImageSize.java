package model;

/**
 * Width and height whose ratio ViewSize draws.
 */
public class ImageSize {
    public int width;
    public int height;
}
