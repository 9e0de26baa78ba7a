// Stand-in for Mojang's RenderPipeline: only its name is used here.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {}
