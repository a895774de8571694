/*
 * Declares a native memory-size call and, when the class loads, chooses a library file by platform
 * code and loads it from the directory named by oracle.installer.NatLibDir.
 */
import oracle.sysman.oii.oiix.OiixPlatform;

public class ssgetMemorySize{

  public native int ssgetMemorySize();

  static{
    String strPath = null;
    OiixPlatform operPlat = new OiixPlatform();
    int currentOperPlatform = operPlat.getCurrentPlatform();
    // HP-UX
    if (currentOperPlatform == 2)
      {
       strPath = new String(System.getProperty("oracle.installer.NatLibDir")+"ssMemorySizeHPUX.sl");
      }
    // HP-UX on IA64
    else if (currentOperPlatform == 197)
      {
       strPath = new String(System.getProperty("oracle.installer.NatLibDir")+"ssMemorySizeHPIA64.so");
      }


    else
      {
        // Every other platform code uses the generic library; its file name is joined directly to
        // the property value, so that value must end with a path separator.
        strPath = new String(System.getProperty("oracle.installer.NatLibDir")+"ssMemorySize.so");
      }
    System.load(strPath);
   }
}
