package app.glide.fetch;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.f_2;
import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.load.data.h_2;

import java.nio.ByteBuffer;

/** Builds g_2 instances for ByteBuffer or ParcelFileDescriptor data, chosen by kind. */
public final class DataFetcherFactory implements f_2 {

  /**
   * Chooses the branch in both a() and b(): 0 means ByteBuffer, and any value other than 0 or 1
   * means ParcelFileDescriptor.
   */
  public final int kind;

  public DataFetcherFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Class a() {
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
  public final g_2 b(Object from) {
    switch (kind) {
      case 0 -> {
        ByteBuffer buffer = (ByteBuffer) from;
        return new j9.a_2(buffer, 22);
      }
      case 1 -> {
        return new h_2(from);
      }
      default -> {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) from;
        return new h_2(descriptor);
      }
    }
  }
}
