/*
 * Width and height, each either a pixel count or undefined.
 */
package app.imagesize

data class ImageSize(val width: SizeDimension, val height: SizeDimension)

sealed interface SizeDimension {
    data class Pixels(val px: Int) : SizeDimension
    object Undefined : SizeDimension
}
