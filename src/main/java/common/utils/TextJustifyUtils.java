/*
 * Justifies a TextView's text by padding spaces. splitLines wraps words to the given pixel width
 * and padWords widens the gaps in each full line; justifyText joins the lines and sets them back
 * on the view.
 */
package common.utils;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

public class TextJustifyUtils {
	private static ArrayList<String> splitLines(String text, Paint paint, float maxWidth)
	{
		String[] words = text.split("\\s");
		ArrayList<String> lines = new ArrayList<String>();
		String lineWords = "";
		for(String word:words)
		{
			String nextLineWords = word;
			if(paint.measureText(lineWords+" "+word)<=maxWidth)
			{
				nextLineWords = lineWords + " "+word;
			}
			else {
				// The leftover width divided by the width of one space gives the number of extra
				// spaces the full line needs. The word that did not fit starts the next line, and
				// the last line is never padded.
				lines.add(padWords(lineWords,(int)((maxWidth-paint.measureText(lineWords))/(paint.measureText(" ")))));
			}
			lineWords =nextLineWords;
		}
		lines.add(lineWords);
		return lines;
	}
	
	private static String padWords(String words,int pixels)
	{
		String[] wordsArr = words.trim().split("\\s");
		String paddings = " ";
		// a single-word line has no gaps to spread the padding over
		while(wordsArr.length>1 && pixels>=wordsArr.length-1)
		{
			paddings+=" ";
			pixels -=(wordsArr.length-1);
		}
		// Example: "a b c" with 5 spare spaces. The loop adds 2 to every gap (4 used) and leaves
		// 1, so only the first word gets one more space.
		int i=0;
		String paddedWords = words.startsWith(" ") ? " " : "";
		for(String word:wordsArr)
		{
			if(i<pixels)
			{
				paddedWords+=word+" "+paddings;
			}
			else {
				paddedWords+=word+paddings;
			}
			i++;
		}
		return paddedWords;
		
	}
	
	public static void justifyText(TextView tv, float maxWidth)
	{
		String text  = tv.getText().toString();
		Paint paint = tv.getPaint();
		ArrayList<String> lines = splitLines(text, paint, maxWidth);
		String justifiedText = TextUtils.join(" ", lines);
		// Drops the leading space that the first line got from starting as " " plus a word.
		justifiedText = justifiedText.replaceFirst("\\s", "");
		tv.setText(justifiedText);
	}
}
