/*
 * Static helpers for JSON text: one cuts away any prefix before the first brace, the other turns a
 * JSON object into a map of its top-level keys, flattening arrays of objects into maps.
 */
package com.belviria.yinmazf;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONutils {
	
	/**
	 * Returns the text from the first '{' onward, so "cb({\"a\":1})" gives "{\"a\":1})". A null
	 * input, or text with no brace, ends in a caught exception and returns the empty string.
	 */
	public static String getJsonData(String beforestTR){
		String finalString=new String();
		if(beforestTR!=null||beforestTR!=""){
			try {
				int first=beforestTR.indexOf("{");
				finalString=beforestTR.substring(first);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			System.out.println("\ufffd\u05b7\ufffd\u03aa\ufffd\ufffd");
			finalString="";
		}
		
		return finalString;
	}
	
	/**
	 * Returns null when jsonStr is null or parsing fails; otherwise the map holds one entry per
	 * top-level key.
	 */
	public static Map<String,Object> getMapFromJson(String jsonStr){
        try {
            if(jsonStr != null && jsonStr != "")
            {
                JSONObject jobj = new JSONObject(jsonStr);
                @SuppressWarnings("unchecked")
                Iterator<String> it = jobj.keys();
                String key = "";
                Map<String,Object> parseMap = new HashMap<String/*对应json中的关键字*/,Object/*对应json中关键字的value*/>();
                while(it.hasNext())
                {
                    key = it.next();                    
                    Object value = jobj.get(key);
                    // Each array element must be a JSON object, or the cast throws and the whole
                    // call returns null. An array of one object becomes that object's map, and two
                    // or more become a list of maps in order. An empty array is stored as the
                    // JSONArray itself.
                    if(value instanceof JSONArray)
                    {
                        List<Object> list = new ArrayList<Object>();
                        System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
                        JSONArray array = (JSONArray)value;
                        for(int i =0;i<array.length();i++)
                        {
                            System.out.println("array length"+array.length());
                            JSONObject o = (JSONObject)array.get(i);
                            @SuppressWarnings("unchecked")
                            Iterator<String> keyIt = o.keys();
                            String keyStr ;
                            Object valueStr ;
                            Map<String,Object>parseListMap = new HashMap<String/*对应json中的关键字*/,Object/*对应json中关键字的value*/> ();
                            while(keyIt.hasNext())
                            {
                                keyStr = keyIt.next();
                                // Values inside each element, and top-level values that are not
                                // arrays, are stored exactly as the JSON library returns them,
                                // without further conversion.
                                valueStr = o.get(keyStr);
                                parseListMap.put(keyStr, valueStr);
                            }
                            if(array.length()>1){ //判断jsonarray的长度进行相应的处理
                                list.add(i,parseListMap);
                            }
                            if(array.length()==1){
                                value=parseListMap;
                            }
                        }   
                        if(array.length()>1){
                            value=list;
                        }                    
                    }
                    System.out.println("\ufffd\ufffd\ufffd2de value"+ value);
                    parseMap.put(key, value);
                    
                }
                return parseMap;          
            }         
        } catch (Exception e) {
        	e.printStackTrace();
        	Log.e("json", e.toString());
        }
		return null;

   }

}
