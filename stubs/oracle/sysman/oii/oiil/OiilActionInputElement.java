/* Stand-in for the host installer's class OiilActionInputElement, so that the queries build and run without it. */
package oracle.sysman.oii.oiil;

/**
* One named input of a query.
*/
public class OiilActionInputElement
{
	public String name;
	private Object value;

	public OiilActionInputElement (String name, Object value)
	{
		this.name = name;
		this.value = value;
	}

	public Object getObject ()
	{
		return value;
	}
}
