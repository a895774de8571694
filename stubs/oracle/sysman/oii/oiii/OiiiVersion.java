/* Stand-in for the host installer's class OiiiVersion, so that Write builds and runs without it. */
package oracle.sysman.oii.oiii;

import java.io.Serializable;

public class OiiiVersion implements Serializable
{
	public String version;

	public OiiiVersion (String version)
	{
		this.version = version;
	}
}
