/*
 * Glide DataRewinder factory whose data class and rewinder both follow kind. ByteBuffer and
 * ParcelFileDescriptor data get Glide's own rewinders; kind 1 gets a rewinder that returns its
 * input.
 */
package app.glide.fetch;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

import java.nio.ByteBuffer;

/** Builds DataRewinder instances for ByteBuffer or ParcelFileDescriptor data, chosen by kind. */
public final class DataFetcherFactory implements DataRewinder.Factory {

  /**
   * Chooses the branch in both getDataClass() and build(): 0 means ByteBuffer, and any value other than 0 or 1
   * means ParcelFileDescriptor.
   */
  public final int kind;

  public DataFetcherFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Class getDataClass() {
    switch (kind) {
      case 0 -> {
        return ByteBuffer.class;
      }
      case 1 -> {
        throw new UnsupportedOperationException("Not implemented");
      }
      default -> {
        return ParcelFileDescriptor.class;
      }
    }
  }

  @Override
  public final DataRewinder build(Object from) {
    switch (kind) {
      // The cast throws ClassCastException if Glide passes other data.
      case 0 -> {
        ByteBuffer buffer = (ByteBuffer) from;
        return new ByteBufferRewinder(buffer);
      }
      case 1 -> {
        // Returns the same object on every rewind, and cleanup releases nothing.
        return new DataRewinder() {
          @Override
          public Object rewindAndGet() {
            return from;
          }

          @Override
          public void cleanup() {
          }
        };
      }
      default -> {
        // The cast requires a ParcelFileDescriptor.
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) from;
        return new ParcelFileDescriptorRewinder(descriptor);
      }
    }
  }
}
