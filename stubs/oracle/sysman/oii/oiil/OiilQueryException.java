/* Stand-in for the host installer's class OiilQueryException, so that the queries build and run without it. */
package oracle.sysman.oii.oiil;

/**
* Thrown by a query that fails; the message carries the error's name and its description.
*/
public class OiilQueryException extends Exception
{
	public OiilQueryException (String name, String desc)
	{
		super(name + ": " + desc);
	}
}
