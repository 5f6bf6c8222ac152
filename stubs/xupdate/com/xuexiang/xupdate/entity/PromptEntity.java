// Stand-in for XUpdate's PromptEntity: the prompt's look, handed to the prompter; the app's own screen ignores it.
package com.xuexiang.xupdate.entity;

public class PromptEntity {
}
