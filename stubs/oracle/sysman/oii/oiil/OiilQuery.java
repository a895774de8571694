/* Stand-in for the host installer's class OiilQuery, so that the queries build and run without it. */
package oracle.sysman.oii.oiil;

import java.util.Vector;

/**
* A query that the installer runs with its input elements.
*/
public interface OiilQuery
{
	public Object performQuery (Vector inputVector) throws OiilQueryException;
}
