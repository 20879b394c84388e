package imageloader

/** The image loader under the name the cart helpers use: [image.ImageLoader]. */
typealias ImageLoader = image.ImageLoader
