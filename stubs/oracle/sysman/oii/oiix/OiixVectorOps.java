/* Stand-in for the host installer's class OiixVectorOps, so that the queries build and run without it. */
package oracle.sysman.oii.oiix;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;

public class OiixVectorOps
{
	/**
	* The index of the input element named name, or -1 when there is none.
	*/
	public static int vectIndexOf (Vector vect, String name)
	{
		for (int i = 0; i < vect.size(); i++)
		{
			if (name.equals(((OiilActionInputElement)vect.elementAt(i)).name))
				return i;
		}
		return -1;
	}
}
