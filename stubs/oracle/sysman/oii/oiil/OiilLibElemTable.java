/* Stand-in for the host installer's class OiilLibElemTable, so that Write builds and runs without it. */
package oracle.sysman.oii.oiil;

import java.io.Serializable;

import oracle.sysman.oii.oiii.OiiiLibraryID;

/**
* A library's table: its id and the installer version it was written for.
*/
public class OiilLibElemTable implements Serializable
{
	public OiiiLibraryID libID;
	public String instVer;

	public OiilLibElemTable (OiiiLibraryID libID)
	{
		this.libID = libID;
	}

	public void setInstVer (String instVer)
	{
		this.instVer = instVer;
	}
}
