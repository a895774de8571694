/* Stand-in for the host installer's class OiiiLibraryID, so that Write builds and runs without it. */
package oracle.sysman.oii.oiii;

import java.io.Serializable;
import java.util.Vector;

/**
* A library's name, its two versions in the order they are handed in, and its platform ids.
*/
public class OiiiLibraryID implements Serializable
{
	public String name;
	public OiiiVersion version1;
	public Vector platforms;
	public OiiiVersion version2;

	public OiiiLibraryID (String name, OiiiVersion version1, Vector platforms, OiiiVersion version2)
	{
		this.name = name;
		this.version1 = version1;
		this.platforms = platforms;
		this.version2 = version2;
	}
}
