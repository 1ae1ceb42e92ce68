/*
 * Abstract subclass of SizedBase that hands its size argument straight to the superclass
 * constructor.
 */
package unnamed;

public abstract class AbstractSizedBase extends SizedBase {
  public AbstractSizedBase(int size) {
    super(size);
  }
}
