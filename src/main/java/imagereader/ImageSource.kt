// R8's names for camera-core's ImageReaderProxy and its OnImageAvailableListener.
package imagereader

import androidx.camera.core.impl.ImageReaderProxy

typealias ImageSource = ImageReaderProxy

typealias ImageAvailableListener = ImageReaderProxy.OnImageAvailableListener
