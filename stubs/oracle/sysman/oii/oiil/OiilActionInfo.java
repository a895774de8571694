/* Stand-in for the host installer's class OiilActionInfo, so that Write builds and runs without it. */
package oracle.sysman.oii.oiil;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
* One action of a library: its return type, its platforms and, per platform id (an Integer), the
* action's name there and its native libraries and functions, and its arguments, each an
* Object[] {name, type, the second name, descKey}.
*/
public class OiilActionInfo implements Serializable
{
	public String name;
	public Class returnType;
	public String descKey;
	public int[] platforms;
	public Hashtable platNames = new Hashtable();
	public Hashtable libraries = new Hashtable();
	public Hashtable functions = new Hashtable();
	public Vector arguments = new Vector();

	public OiilActionInfo (String name, Class returnType, String descKey)
	{
		this.name = name;
		this.returnType = returnType;
		this.descKey = descKey;
	}

	public void setPlatforms (int[] platforms)
	{
		this.platforms = platforms;
	}
}
