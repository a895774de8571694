/**
 * Declares a native free-memory call and, when the class loads, loads ssFreeMemory.so from the
 * oracle.installer.NatLibDir directory.
 */
public class ssgetFreeMemory {
  public native int ssgetFreeMemory();

  static {
    String strPath = null;
    strPath = new String(System.getProperty("oracle.installer.NatLibDir")+"ssFreeMemory.so");
    System.load(strPath);
  }
}
