/*
 * Evaluates one arithmetic step on a numeric string for the installer query interface.
 * performQuery uses retItem to fetch the named inputs "inputString", "convFactor" and "operation"
 * from the vector. It then multiplies, divides, subtracts or adds, and returns the result cut to a
 * whole number as text. A missing factor or operation returns the input unchanged, and any
 * exception becomes an "ERROR: " string instead of propagating.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
* Applies an arithmetic operation (M, D, S or A) with convFactor to
* inputString and returns the whole-number result as a String.
*/

public class ConvertNumToStr implements OiilQuery
{
	/**
	 * Needs three arguments in the order input, factor, operation; for example "1024 3 D" prints
	 * RESULT:341.
	 */
	public static void main( String[] args  )
	{

		Vector inputVector = new Vector();
		Object result = null;
		ConvertNumToStr cn = new ConvertNumToStr();

		OiilActionInputElement inputString = new OiilActionInputElement("inputString", args[0]);
		inputVector.addElement(inputString);

		OiilActionInputElement convFactor = new OiilActionInputElement("convFactor", args[1]);
		inputVector.addElement(convFactor);

		OiilActionInputElement operation = new OiilActionInputElement("operation", args[2]);
		inputVector.addElement(operation);

		try {
			result = cn.performQuery( inputVector );

			System.out.println("RESULT:"+result);
		}
		catch (Exception ex )
		{
			System.out.println( ex.getMessage() );
		}
	}

	public ConvertNumToStr () {}

	public Object performQuery( Vector inputVector )
                                             throws OiilQueryException
    {
		// CHECKSTYLE:OFF
		Double returnVal = null;
		double inputStringDouble = 0;
		// CHECKSTYLE:ON
        try {
			String inputString = (String)retItem(inputVector,"inputString");
			String convFactorString = (String)retItem(inputVector,"convFactor");
			String operation = (String)retItem(inputVector,"operation");

			// The check compares text, so only a null, blank or exactly "0" factor is caught here;
			// "0.0" goes on to parsing.
			if( convFactorString == null
				   || convFactorString.trim().equals("0")
				   || convFactorString.trim().length() == 0)
			{
				return inputString;
			}

			if(operation == null
				  || (!operation.equals("M") && !operation.equals("D") && !operation.equals("S") && !operation.equals("A")))
			{
				return inputString;
			}

			double convFactorDouble = Double.parseDouble(convFactorString);

			if(inputString == null)
			{
				return inputString;
			}

			// A non-numeric input or factor throws NumberFormatException, which the catch below
			// turns into the error string.
			inputStringDouble = Double.parseDouble(inputString);

			if(operation.equals("M"))
			{
				returnVal = new Double(inputStringDouble * convFactorDouble);
			}
			else if(operation.equals("D"))
			{
				returnVal = new Double(inputStringDouble / convFactorDouble);
			}
			else if(operation.equals("S"))
			{
				returnVal = new Double(inputStringDouble - convFactorDouble);
			}
			else if(operation.equals("A"))
			{
				returnVal = new Double(inputStringDouble + convFactorDouble);
			}
		}
		catch (Exception ex)
		{
			return "ERROR: " + ex.toString();
   		}

		// longValue truncates toward zero, so 1024 / 3 = 341.33 gives "341" and -7.5 gives "-7".
		return String.valueOf(returnVal.longValue());
    }

	//Start Helper Methods

	Object retItem(Vector vectOfOiilActionInputElement, String strName)
	{
		int intIndex = OiixVectorOps.vectIndexOf(vectOfOiilActionInputElement, strName);

		// -1 means no element has that name, so the caller gets null and treats the input as
		// missing.
		if(intIndex == -1)
		{
			return null;
		}

		OiilActionInputElement oiilActionInputElement = (OiilActionInputElement)vectOfOiilActionInputElement.elementAt(intIndex);

		return oiilActionInputElement.getObject();
	}
}
