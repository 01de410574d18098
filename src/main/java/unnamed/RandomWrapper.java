package unnamed;

import java.util.Random;

/** A base class that draws its values from a {@link Random} instance. */
public abstract class RandomWrapper extends RandomBase {

  public RandomWrapper() {
    super(0);
  }

  public abstract Random getRandom();

  @Override
  public final int next(int bits) {
    return getRandom().nextInt() >>> (32 - bits) & -bits >> 31;
  }

  @Override
  public final int nextInt2() {
    return getRandom().nextInt();
  }

  @Override
  public final long nextLong2() {
    return getRandom().nextLong();
  }
}
