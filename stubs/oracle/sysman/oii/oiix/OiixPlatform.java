/* Stand-in for the host installer's class OiixPlatform, so that the queries build and run without it. */
package oracle.sysman.oii.oiix;

public class OiixPlatform
{
	/**
	* The current platform's id: Linux 46, SunOS 453, HP-UX 2 (197 on ia64), AIX 610, OSF1 87,
	* -1 for any other. The system property oii.platform, when set, gives the id instead.
	*/
	public int getCurrentPlatform ()
	{
		String platform = System.getProperty("oii.platform");
		if (platform != null)
			return Integer.parseInt(platform);

		String osName = System.getProperty("os.name");
		if (osName.equals("Linux"))
			return 46;
		if (osName.equals("SunOS"))
			return 453;
		if (osName.equals("HP-UX"))
			return System.getProperty("os.arch").toLowerCase().startsWith("ia64") ? 197 : 2;
		if (osName.equals("AIX"))
			return 610;
		if (osName.equals("OSF1"))
			return 87;
		return -1;
	}
}
