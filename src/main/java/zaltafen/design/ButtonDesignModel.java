/*
 * Value holder for a button's size and two style flags, with field-by-field equality, hashing and
 * a readable string form.
 */
package zaltafen.design;

public final class ButtonDesignModel {
  public int width;
  public int height;
  public boolean isColored;
  public boolean isPersonal;
  

  public ButtonDesignModel() {
    // Mask 15 sets bits 1, 2, 4 and 8, so every field takes its default: 0, 0, false, false.
    this(0, 0, false, false, 15);
  }

  // Each set bit of mask replaces the matching argument with its default value.
  public ButtonDesignModel(int width, int height, boolean isColored, boolean isPersonal, int
      mask) {
    this.width = (mask & 1) != 0 ? 0 : width;
    this.height = (mask & 2) != 0 ? 0 : height;
    this.isColored = (mask & 4) != 0 ? false : isColored;
    this.isPersonal = (mask & 8) != 0 ? false : isPersonal;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o instanceof ButtonDesignModel) {
      ButtonDesignModel model = (ButtonDesignModel) o;
      return this.width == model.width &&
        this.height == model.height &&
        this.isColored == model.isColored &&
        this.isPersonal == model.isPersonal;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the fields with factor 31; for width 2, height 3 and both flags true:
    // ((2·31+3)·31+1)·31+1 = 62497.
    return (((((width * 31) + height) * 31) + (isColored ? 1 : 0)) * 31) + (isPersonal ? 1 : 0);
  }

  @Override
  public String toString() {
    return "ZaltaFenButtonDesignModel(width=" + width + ", height=" + height +
      ", isColored=" + isColored + ", isPersonal=" + isPersonal + ")";
  }
}
