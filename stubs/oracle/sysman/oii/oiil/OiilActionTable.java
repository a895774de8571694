/* Stand-in for the host installer's class OiilActionTable, so that Write builds and runs without it. */
package oracle.sysman.oii.oiil;

import java.util.Hashtable;

import oracle.sysman.oii.oiii.OiiiLibraryID;

/**
* A library's actions, each kept once by its name.
*/
public class OiilActionTable extends OiilLibElemTable
{
	public boolean flag;
	public Hashtable actions = new Hashtable();

	public OiilActionTable (OiiiLibraryID libID, boolean flag)
	{
		super(libID);
		this.flag = flag;
	}

	public OiilActionInfo createNewActionInfo (String name, Class returnType, String descKey)
	{
		return new OiilActionInfo(name, returnType, descKey);
	}

	/**
	* Null libraries or functions mark a platform with no native library.
	*/
	public void setPlatSpecificActionName (OiilActionInfo info, String name, int platformId,
		String[] libraries, String[] functions)
	{
		Integer id = new Integer(platformId);
		info.platNames.put(id, name);
		if (libraries != null)
			info.libraries.put(id, libraries);
		if (functions != null)
			info.functions.put(id, functions);
	}

	/**
	* The same name on each of the action's platforms, with no native library.
	*/
	public void setPlatSpecificActionName (OiilActionInfo info, String name)
	{
		for (int i = 0; i < info.platforms.length; i++)
			setPlatSpecificActionName(info, name, info.platforms[i], null, null);
	}

	public void addActionInfoToTable (OiilActionInfo info)
	{
		actions.put(info.name, info);
	}

	public void addArgument (OiilActionInfo info, String name, Class type, String name2, String descKey)
	{
		info.arguments.addElement(new Object[] {name, type, name2, descKey});
	}
}
