import static org.junit.Assert.assertEquals;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;

import org.junit.Test;

public class ConvertNumToStrTest
{
	static Object convert(String inputString, String convFactor, String operation) throws Exception
	{
		Vector inputVector = new Vector();
		inputVector.addElement(new OiilActionInputElement("inputString", inputString));
		inputVector.addElement(new OiilActionInputElement("convFactor", convFactor));
		inputVector.addElement(new OiilActionInputElement("operation", operation));
		return new ConvertNumToStr().performQuery(inputVector);
	}

	@Test
	public void dividesToWholeNumber() throws Exception
	{
		assertEquals("3", convert("7", "2", "D"));
	}
}
